/*
 * Hosts the main reading screen: a WebView shows chapter HTML from BaseMainViewModel, toolbar
 * labels and buttons step between chapters, and bottom-sheet-style DialogPlus dialogs pick a book,
 * a chapter, a font size and theme, run a text search, or copy and share text. UI events call into
 * vm, and vm's LiveData values flow back through the observers set up in initObserver to update
 * labels, theme buttons, search results and the page itself. JavaScript in the page calls back
 * through the "android" bridge object, which runs off the main thread and shares the verse field
 * with getFirstVisibleVerse under verseLock. Horizontal flings seen by dispatchTouchEvent also
 * step chapters. A banner ad is created in onCreate and follows the activity's resume, pause and
 * destroy calls.
 */
package cn.landatix.biblelib

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView

import cn.landatix.biblelib.adapter.BookAdapter
import cn.landatix.biblelib.adapter.ChapterAdapter
import cn.landatix.biblelib.adapter.SearchResultAdapter
import cn.landatix.biblelib.databinding.ActivityMainBinding
import cn.landatix.biblelib.databinding.DialogFontBinding
import cn.landatix.biblelib.databinding.DialogSearchBinding
import cn.landatix.biblelib.model.Book
import cn.landatix.biblelib.model.Verse
import cn.landatix.biblelib.ui.BibleViewHolder
import cn.landatix.biblelib.utils.ClipboardUtils
import cn.trinea.android.common.util.ScreenUtils
import cn.trinea.android.common.util.ToastUtils

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.GridHolder
import com.orhanobut.dialogplus.OnClickListener
import com.orhanobut.dialogplus.ViewHolder

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseMainActivity : AppCompatActivity() {
    //// views
    var dbName = ""
    /**
     * Inflated in onCreate before any other init step, because every view listener and observer
     * reads its children.
     */
    lateinit var bd //UI view
            : ActivityMainBinding
    lateinit var bdDialogFont: DialogFontBinding
    lateinit var dlgFontBD: DialogFontBinding
    lateinit var dlgSearchBD: DialogSearchBinding
    var dlgBook //dialog shown when select book
            : DialogPlus? = null
    var dlgChapter //dialog shown when select chapter
            : DialogPlus? = null
    var dlgSearch: DialogPlus? = null //dialog for search book text
    var dlgText //the dialog for font size and theme
            : DialogPlus? = null
    var dlgOperate //the dialog for text operate(copy, share...)
            : DialogPlus? = null
    var bookAdapter: BookAdapter? = null
    var chapterAdapter: ChapterAdapter? = null
    var searchResultAdapter: SearchResultAdapter? = null
    /**
     * Measured against MotionEvent raw coordinates, so the unit is screen pixels.
     */
    val DISTANCE = 150 // swipe trigger distance
    var mGestureDetector: GestureDetector? = null
    /**
     * Written by the JavaScript bridge thread in setVerse and read by getFirstVisibleVerse, so
     * both sides touch it only while holding verseLock.
     */
    var verse = "" //get current view's first visiable verse's number
    /**
     * Monitor used both for mutual exclusion around verse and for wait/notifyAll between
     * getFirstVisibleVerse and setVerse.
     */
    var verseLock = Object()
    /**
     * Volatile so a write from one thread is seen by any thread that checks it in initWebView.
     */
    @Volatile
    var isWebViewInitialized = false

    /**
     * Created on first access from the application context; every listener and observer in this
     * activity goes through this single instance.
     */
    val vm: BaseMainViewModel by lazy { BaseMainViewModel(application) }


    //// for admob
    var adView: AdView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // initView must come before initObserver, since the observers write into dlgFontBD and
        // dlgSearchBD, which initView inflates.
        initView()
        initObserver()
        initWebView()
        initAdLayout()
        // gesture detection
        setGestureDetector()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    fun initAdLayout() {
        MobileAds.initialize(this,
                OnInitializationCompleteListener { })
        val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("YOUR_TEST_DEVICE_ID"))
                .build()
        MobileAds.setRequestConfiguration(configuration)
        // Repeated calls destroy the previous banner and empty adLayout first, so only one AdView
        // is ever attached.
        if (adView != null) {
            adView!!.destroy()
            bd.adLayout.removeAllViews()
        }
        adView = AdView(this)
        adView!!.adUnitId = getString(R.string.admob_key)
        adView!!.setAdSize(AdSize.BANNER)
        Log.v("T", getString(R.string.admob_key))
        val request = AdRequest.Builder().build()
        adView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The banner joins adLayout only once it has loaded, and only when the layout is
                // still empty, so a second load event does not add the same view twice.
                if (bd.adLayout.childCount == 0) {
                    bd.adLayout.addView(adView)
                }
                adView!!.bringToFront()
                super.onAdLoaded()
            }
        }
        adView!!.loadAd(request)
    }

    private fun initView() { //// toolbar
        setSupportActionBar(bd.toolbar)
        title = ""


        ////
        bd.tvBook.setOnClickListener {
            hideKeyboard()
            showBookSpinner()
        }
        ////
        bd.tvChapter.setOnClickListener {
            hideKeyboard()
            showChapterSpinner()
        }
        bd.btnNext.setOnClickListener {
            vm.nextOsis()

            //reset Webview scroll position
            Handler().postDelayed({ bd.webview.scrollTo(0, 0) }, 200)
        }
        bd.btnPrev.setOnClickListener {
            vm.prevOsis()

            //reset Webview scroll position
            Handler().postDelayed({ bd.webview.scrollTo(0, 0) }, 200)
        }
        ///////init dialogs


        // font and theme dialog
        dlgFontBD = DialogFontBinding.inflate(LayoutInflater.from(this))
        dlgFontBD.btnThemeYellow.setOnClickListener {
            vm.updateBackGroundColor(vm.YELLOW)
        }
        dlgFontBD.btnThemeNight.setOnClickListener {
            vm.updateBackGroundColor(vm.NIGHT)
        }
        dlgFontBD.btnThemeWhite.setOnClickListener {
            vm.updateBackGroundColor(vm.WHITE)
        }
        dlgFontBD.btnThemeBlue.setOnClickListener {
            vm.updateBackGroundColor(vm.BLUE)
        }
        // The bar runs from 0 to the width of the font range, and each progress value is offset by
        // FONT_SIZE_MIN; with a minimum of 12, progress 6 means 18pt.
        dlgFontBD.sbFontsize.setMax(Constants.FONT_SIZE_MAX - Constants.FONT_SIZE_MIN)
        dlgFontBD.sbFontsize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val size = progress + Constants.FONT_SIZE_MIN
                dlgFontBD.tvFontSizeValue.text = size.toString() + "pt"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Only the released value is saved and the chapter reopened, so dragging just updates
            // the label and does not reload the page at every step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val fontSize = seekBar!!.progress + Constants.FONT_SIZE_MIN
                vm.saveFontSize(fontSize)
                vm.openOsis()
            }
        })


        ///// search dialog
        dlgSearchBD = DialogSearchBinding.inflate(LayoutInflater.from(this))
        dlgSearchBD.svSearch.isIconified = false
        dlgSearchBD.svSearch.setIconifiedByDefault(false)
        dlgSearchBD.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A search runs only on submit; returning false leaves the SearchView's default submit
            // handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                vm.search(query)
                hideKeyboard()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                //when empty, clear result list
                if (newText.isNullOrEmpty()) {
                    searchResultAdapter?.verses = emptyList()
                    searchResultAdapter?.notifyDataSetChanged()
                }
                return false
            }
        })
        dlgSearchBD.lvSearch.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, id ->
            val verse = dlgSearchBD
                    .lvSearch
                    .adapter
                    .getItem(position) as Verse
            // The keyboard is hidden and the dialog dismissed before vm opens the chosen verse, so
            // the reader sees the page without the search sheet on top.
            hideKeyboard()
            dlgSearch?.dismiss()
            vm.onSelectSearchItem(verse)
        }
    }

    private fun initObserver() {
        //Loading progressbar
        vm.isProgressing.observe(this) { progressing: Boolean ->
            if (progressing) {
                bd.progressBar.show()
            } else {
                bd.progressBar.hide()
            }
        }

        vm.book_human.observe(this) { s -> bd.tvBook.text = s }
        vm.chapter.observe(this) { s -> bd.tvChapter.text = s }

        // mark the theme button matching the current background color
        vm.colorHex.observe(this) { s ->
            dlgFontBD.btnThemeNight.isSelected = false
            dlgFontBD.btnThemeWhite.isSelected = false
            dlgFontBD.btnThemeYellow.isSelected = false
            dlgFontBD.btnThemeBlue.isSelected = false
            if (s == vm.themeMap[vm.NIGHT]) {
                dlgFontBD.btnThemeNight.isSelected = true
            } else if (s == vm.themeMap[vm.WHITE]) {
                dlgFontBD.btnThemeWhite.isSelected = true
            } else if (s == vm.themeMap[vm.YELLOW]) {
                dlgFontBD.btnThemeYellow.isSelected = true
            } else if (s == vm.themeMap[vm.BLUE]) {
                dlgFontBD.btnThemeBlue.isSelected = true
            }
        }
        // Each new HTML string replaces the page; the asset base URL lets relative links in it
        // resolve against the app's bundled assets.
        vm.html.observe(this) { html: String ->
            val webview = bd.webview
            webview.clearCache(true)
            webview.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
        }
        // The adapter is built on the first result and reused afterwards; later results only swap
        // its verses and refresh.
        vm.verses.observe(this) { verses ->
            if (searchResultAdapter == null) {
                searchResultAdapter = SearchResultAdapter(this@BaseMainActivity, verses)
            }
            searchResultAdapter!!.verses = verses
            searchResultAdapter!!.notifyDataSetChanged()
            dlgSearchBD.lvSearch.setAdapter(searchResultAdapter)
        }
    }

    private fun initWebView() {
        // Guarded by the flag so settings and the bridge object are applied to the WebView once.
        if (isWebViewInitialized) return
        val webview = bd.webview
        webview.settings.javaScriptEnabled = true
        webview.settings.setSupportZoom(true)
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webview.isFocusableInTouchMode = false
        // Page scripts reach these methods as window.android; each runs on a WebView bridge
        // thread, not the UI thread.
        webview.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun showNote(versenum: String) {
            }

            @JavascriptInterface
            fun showAnnotation(link: String) {
            }

            @JavascriptInterface
            fun setVerse(text: String) {
                // This runs on the JavaScript bridge thread, not the main thread. The write and
                // notify share the lock with getFirstVisibleVerse's check-and-wait, so the notify
                // can't slip in between the check and the wait.
                synchronized(verseLock) {
                    this@BaseMainActivity.verse = text
                    verseLock.notifyAll()
                }
            }

            @JavascriptInterface
            fun setHighlighted(text: String) {
            }

            @JavascriptInterface
            fun setCopyText(text: String) {
                // The selected text is stored in vm first, so the operate dialog's copy and share
                // actions read it from vm.copytext.
                Log.v("T", "set copy text")
                vm.copytext = text
                showOperateDialog()
            }

            @JavascriptInterface
            fun debug(message: String) {
                Log.v("T", message)
            }
        }, "android")
        webview.settings.builtInZoomControls = false
        webview.webViewClient = object : WebViewClient() {}
        isWebViewInitialized = true
    }

    /**
     * Only runs when the page is scrolled; at scrollY 0 the verse field keeps whatever value it
     * already had.
     */
    fun getFirstVisibleVerse() {
        if (bd.webview.scrollY != 0) {
            //reset
            verse = ""
            bd.webview.loadUrl("javascript:getFirstVisibleVerse();")
            synchronized(verseLock) {
                // If setVerse already answered before the lock was taken, the wait is skipped;
                // otherwise it blocks for up to 3000 ms, and on timeout verse stays empty.
                if ("" == verse) {
                    try {
                        verseLock.wait(3000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean { // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Search and text-settings items are handled here and report true; any other item falls
        // through to the superclass.
        if (id == R.id.action_search) {
            showSearchDialog()
            return true
        } else if (id == R.id.action_text) {
            hideKeyboard()
            showTextDialog()
            return true
        } else if (id == R.id.action_good) {
        }
        return super.onOptionsItemSelected(item)
    }

    fun showBookSpinner() {
        // The adapter and dialog are built on first use and cached; later calls only refresh which
        // book is marked as current before showing.
        if (bookAdapter == null) {
            bookAdapter = BookAdapter(this@BaseMainActivity, vm.books)
        }
        bookAdapter!!.currentBook = vm.book
        if (dlgBook == null) {
            dlgBook = DialogPlus.newDialog(this@BaseMainActivity)
                .setAdapter(bookAdapter)
                .setMargin(0, 0, 0, ScreenUtils.dpToPxInt(this@BaseMainActivity, 80f))
                .setContentHolder(GridHolder(2))
                .setHeader(R.layout.dialog_head_book)
                .setFooter(R.layout.dialog_footer)
                .setCancelable(true)
                .setInAnimation(com.orhanobut.dialogplus.R.anim.slide_in_top)
                .setOutAnimation(com.orhanobut.dialogplus.R.anim.slide_out_top)
                .setOverlayBackgroundResource(android.R.color.transparent)
                .setContentBackgroundResource(R.color.dialog_bg)
                .setGravity(Gravity.TOP)
                .setOnClickListener { dialog: DialogPlus?, v: View? ->
                    if (v != null && v.id == R.id.ivClose) {
                        dialog?.dismiss()
                    }
                }
                .setOnItemClickListener { dialog: DialogPlus, item: Any?, view: View?, position: Int ->
                    val book = item as Book
                    // Appends ".1" to the selected book's osis and opens that reference through
                    // vm.
                    vm.openOsis(book.osis + ".1")
                    dialog.dismiss()
                }
                .create()
        }
        dlgBook?.show()
    }

    fun showChapterSpinner() {
        // The chapter count is refreshed on every call, because the current book may have changed
        // since the dialog was last shown.
        if (chapterAdapter == null) {
            chapterAdapter = ChapterAdapter(this@BaseMainActivity, vm.getChapterCountByHuman())
        } else {
            chapterAdapter!!.setCount(vm.getChapterCountByHuman())
        }
        chapterAdapter!!.chapter = vm.getChapterNumber()
        if (dlgChapter == null) {
            dlgChapter = DialogPlus.newDialog(this@BaseMainActivity)
                .setContentHolder(GridHolder(5))
                .setAdapter(chapterAdapter)
                .setCancelable(true)
                .setHeader(R.layout.dialog_head_chapter)
                .setFooter(R.layout.dialog_footer)
                .setOverlayBackgroundResource(android.R.color.transparent)
                .setContentBackgroundResource(R.color.dialog_bg)
                .setGravity(Gravity.TOP)
                .setInAnimation(com.orhanobut.dialogplus.R.anim.fade_in_center)
                .setOutAnimation(com.orhanobut.dialogplus.R.anim.fade_out_center)
                .setMargin(0, 0, 0, ScreenUtils.dpToPxInt(this@BaseMainActivity, 80f))
                .setOnClickListener { dialog: DialogPlus?, v: View? ->
                    if (v != null && v.id == R.id.ivClose) {
                        dialog?.dismiss()
                    }
                }
                .setOnItemClickListener { dialog: DialogPlus?, item: Any?, view: View?, position: Int ->
                    val chapter = item as Int
                    vm.openChapter(chapter)
                    dlgChapter!!.dismiss()
                }
                .create()
        }
        dlgChapter!!.show()
    }

    private fun showSearchDialog() {
        if (dlgSearch == null) {
            dlgSearch = DialogPlus.newDialog(this@BaseMainActivity)
                .setContentHolder(BibleViewHolder(dlgSearchBD.root))
                .setCancelable(true)
                .setMargin(0, 0, 0, ScreenUtils.dpToPxInt(this@BaseMainActivity, 50f))
                .setGravity(Gravity.TOP)
                .setHeader(R.layout.dialog_head)
                .setInAnimation(com.orhanobut.dialogplus.R.anim.slide_in_top)
                .setOutAnimation(com.orhanobut.dialogplus.R.anim.slide_out_top)
                .setOverlayBackgroundResource(android.R.color.transparent)
                .setContentBackgroundResource(R.color.dialog_bg)
                .create()
            // The search dialog has no click listener, so the close icon in its header is wired by
            // hand once the dialog exists.
            dlgSearch!!.headerView.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener { v: View? -> dlgSearch!!.dismiss() }
        }
        dlgSearch?.show()
    }

    private fun showTextDialog() {
        if (dlgText == null) {
            dlgText = DialogPlus.newDialog(this)
                .setContentHolder(BibleViewHolder(dlgFontBD.root))
                .setCancelable(true)
                .setGravity(Gravity.TOP)
                .setInAnimation(com.orhanobut.dialogplus.R.anim.slide_in_top)
                .setOutAnimation(com.orhanobut.dialogplus.R.anim.slide_out_top)
                .setOverlayBackgroundResource(R.color.dialog_overlay_bg)
                .setContentBackgroundResource(R.color.dialog_bg)
                .create()
        }
        // Seek bar and label are reset from vm.fontSize each time the dialog opens, using the same
        // FONT_SIZE_MIN offset as the listener.
        dlgFontBD.sbFontsize.setProgress(vm.fontSize - Constants.FONT_SIZE_MIN)
        dlgFontBD.tvFontSizeValue.text = vm.fontSize.toString() + "pt"
        dlgText?.show()
    }

    fun showOperateDialog() {
        if (dlgOperate == null) {
            dlgOperate = DialogPlus.newDialog(this)
                .setCancelable(true)
                .setContentHolder(ViewHolder(R.layout.dialog_operate))
                .setGravity(Gravity.TOP)
                .setInAnimation(com.orhanobut.dialogplus.R.anim.slide_in_top)
                .setOutAnimation(com.orhanobut.dialogplus.R.anim.slide_out_top)
                .setOverlayBackgroundResource(R.color.dialog_overlay_bg)
                .setContentBackgroundResource(R.color.dialog_bg)
                .setOnClickListener(object : OnClickListener {
                    override fun onClick(dialog: DialogPlus?, view: View?) {
                        val id = view!!.id
                        // Copy puts vm.copytext on the clipboard and toasts; clicks on any view
                        // other than the two buttons do nothing.
                        if (id == R.id.btnCopy) {
                            ClipboardUtils.copyText(this@BaseMainActivity, vm.copytext)
                            ToastUtils.show(this@BaseMainActivity, R.string.copied)
                            dialog?.dismiss()
                        } else if (id == R.id.btnShare) {
                            val text = vm.copytext
                            // Share opens a chooser only when there is text; when no app can take
                            // it, the exception is swallowed, and the dialog is dismissed in both
                            // cases.
                            if (text.isNotEmpty()) { //go to share dialog
                                val sendIntent = Intent()
                                sendIntent.action = Intent.ACTION_SEND
                                sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                                sendIntent.type = "text/plain"
                                try {
                                    startActivity(Intent.createChooser(sendIntent,
                                        getString(R.string.share_with)))
                                } catch (e: ActivityNotFoundException) {
                                }
                            }
                            dialog?.dismiss()
                        }
                    }
                })
                .create()
        }
        // called from the JavaScript bridge thread, so show the dialog on the main thread
        GlobalScope.launch(Dispatchers.Main) {
            dlgOperate!!.show()
        }

    }

    fun hideKeyboard() {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token, so it works whichever view currently has focus.
        inputManager.hideSoftInputFromWindow(bd.root.windowToken, 0)
    }

    private fun setGestureDetector() {
        mGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (e1 == null) return false
                // Flings that move more vertically than horizontally are left alone, so normal
                // page scrolling does not change chapters.
                if (abs(e1.rawY - e2.rawY) > abs(e1.rawX - e2.rawX)) return false
                // For example, a fling from x 400 to x 200 moves 200 px left, which is over
                // DISTANCE, so the next chapter opens; a 100 px move is ignored.
                if (e1.rawX - e2.rawX > DISTANCE) { // left
                    vm.nextOsis()
                    return true
                } else if (e2.rawX - e1.rawX > DISTANCE) { // right
                    vm.prevOsis()
                    return true
                }
                return false
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Children, including the WebView, get every event first; the detector then sees the same
        // event, and its result becomes this method's return value.
        super.dispatchTouchEvent(ev)
        return mGestureDetector!!.onTouchEvent(ev!!)
    }

    fun updateThemeButtonSelected(color: String) {
    }


}

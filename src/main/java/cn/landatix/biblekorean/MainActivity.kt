/*
 * Adds nothing of its own; all behavior comes from BaseMainActivity.
 */
package cn.landatix.biblekorean

import cn.landatix.biblelib.BaseMainActivity

class MainActivity : BaseMainActivity() {
}

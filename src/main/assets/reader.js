// Page script of a chapter page built by BaseMainViewModel.show(). Each verse starts at a
// span.pb-verse whose title is its number and runs up to the next one. The page talks to the app
// through the bridge object "android".
var verseNodes = [];

// Wraps each verse, from its marker up to the next marker in the same block, in a span.verse.
function wrapVerses() {
    var markers = document.querySelectorAll('span.pb-verse');
    for (var i = 0; i < markers.length; i++) {
        var marker = markers[i];
        var wrapper = document.createElement('span');
        wrapper.className = 'verse';
        wrapper.title = marker.title;
        marker.parentNode.insertBefore(wrapper, marker);
        var node = marker;
        do {
            var next = node.nextSibling;
            wrapper.appendChild(node);
            node = next;
        } while (node && !(node.classList && node.classList.contains('pb-verse')));
        wrapper.onclick = toggleVerse;
        verseNodes.push(wrapper);
    }
}

// The verse's own text, without its number.
function verseText(wrapper) {
    var text = '';
    for (var node = wrapper.firstChild.nextSibling; node; node = node.nextSibling) {
        text += node.textContent;
    }
    return text.trim();
}

function toggleVerse() {
    this.classList.toggle('selected');
    var texts = [];
    for (var i = 0; i < verseNodes.length; i++) {
        if (verseNodes[i].classList.contains('selected')) texts.push(verseText(verseNodes[i]));
    }
    android.setCopyText(texts.join('\n'));
}

// Marks the first occurrence of the search text in each text node with the highlight class.
function highlight(text) {
    var walker = document.createTreeWalker(document.getElementById('content'), NodeFilter.SHOW_TEXT);
    var found = [];
    while (walker.nextNode()) {
        if (walker.currentNode.nodeValue.indexOf(text) >= 0) found.push(walker.currentNode);
    }
    for (var i = 0; i < found.length; i++) {
        var match = found[i].splitText(found[i].nodeValue.indexOf(text));
        match.splitText(text.length);
        var mark = document.createElement('span');
        mark.className = 'highlight';
        match.parentNode.replaceChild(mark, match);
        mark.appendChild(match);
    }
}

// Sends the number of the first verse in view to android.setVerse.
function getFirstVisibleVerse() {
    for (var i = 0; i < verseNodes.length; i++) {
        if (verseNodes[i].getBoundingClientRect().bottom > 0) {
            android.setVerse(verseNodes[i].title);
            return;
        }
    }
    android.setVerse('');
}

document.addEventListener('DOMContentLoaded', function () {
    wrapVerses();
    if (search) highlight(search);
    if (verse_start > 0) {
        var anchor = document.getElementById(versename + '-' + verse_start);
        if (anchor) anchor.scrollIntoView();
    }
});

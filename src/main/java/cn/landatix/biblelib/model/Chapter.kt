package cn.landatix.biblelib.model

/**
 * A row of the chapters table; previous and next are osis names, empty at either end.
 */
class Chapter {
    var osis: String = ""
    var human: String = ""
    var content: String = ""
    var previous: String = ""
    var next: String = ""
}

package cn.landatix.biblelib.utils

object BibleUtils {

    /**
     * 将int型颜色值转换为十六进制表示
     * @param intColor 一个int型的颜色值
     * @return #rgb型的十六进制颜色值
     */
    fun toHex(intColor: Int): String {
        // Alpha is dropped, so 0xFF112233 becomes "#112233", always six digits.
        return String.format("#%06X",
            (0xFFFFFF and intColor))
    }
}

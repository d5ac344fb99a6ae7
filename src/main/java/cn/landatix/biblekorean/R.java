package cn.landatix.biblekorean;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f060022;

    public static final int purple_200 = 0x7f06026f;

    public static final int purple_500 = 0x7f060270;

    public static final int purple_700 = 0x7f060271;

    public static final int teal_200 = 0x7f060282;

    public static final int teal_700 = 0x7f060283;

    public static final int white = 0x7f06028f;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_launcher_background = 0x7f0800af;

    public static final int ic_launcher_foreground = 0x7f0800b0;

    private drawable() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_round = 0x7f0f0001;

    public static final int icon = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int admob_key = 0x7f11001c;

    public static final int app_key = 0x7f11001e;

    public static final int app_name = 0x7f11001f;

    public static final int db_name = 0x7f11004a;

    private string() {}
  }

  public static final class style {
    public static final int Theme_BibleJapan = 0x7f1201fe;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    private xml() {}
  }
}

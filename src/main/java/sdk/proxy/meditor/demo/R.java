package sdk.proxy.meditor.demo;

/**
 * R for demo.
 *
 */
public final class R {

  private R() {
  }

  /**
   * The R for string.
   */
  public static final class string {

    private string() {
    }

    public static final int app_name = 2131623967;
    public static final int cn_exit_cancel = 2131624077;
    public static final int cn_exit_confirm = 2131624078;
    public static final int cn_exit_message = 2131624079;
    public static final int cn_exit_title = 2131624080;
    public static final int permission_msg_tw = 2131624601;
    public static final int permission_msg_zh = 2131624604;
    public static final int tw_exit_cancel = 2131624749;
    public static final int tw_exit_confirm = 2131624750;
    public static final int tw_exit_message = 2131624751;
    public static final int tw_exit_title = 2131624752;
  }

  /**
   * The R for style.
   */
  public static final class style {

    private style() {
    }

    public static final int common_theme = 2131689883;
  }
}

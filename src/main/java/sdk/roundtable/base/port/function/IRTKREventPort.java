package sdk.roundtable.base.port.function;

/**
 * Korea Event Port.
 */
public interface IRTKREventPort {
    /**
     * post article to naver cafe.
     *
     * @param contentStr content
     */
    void naverPostArticle(String contentStr);

    /**
     * open naver cafe.
     */
    void openCafeForum();


    /**
     * 直接跳转到naver登录界面
     * naver bind.
     */
    void naverBind();

    /**
     * query naver bind status.
     */
    void queryNaverBindStatus();
}

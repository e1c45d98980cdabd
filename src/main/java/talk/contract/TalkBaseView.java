package talk.contract;

/**
 * Loading show and hide calls shared by the talk view interfaces.
 */
public interface TalkBaseView {

    void showLoading();

    void hideLoading();

}

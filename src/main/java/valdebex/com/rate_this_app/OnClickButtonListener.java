package valdebex.com.rate_this_app;

/**
 * Callback for a button press in the rate dialog; which identifies the button pressed.
 */
public interface OnClickButtonListener {
    void onClickButton(int which);
}

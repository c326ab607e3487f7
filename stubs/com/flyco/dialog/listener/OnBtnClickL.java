// Stand-in for FlycoDialog (com.flyco.dialog), not served here.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}

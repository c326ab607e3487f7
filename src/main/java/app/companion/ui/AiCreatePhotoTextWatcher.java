/*
 * A text watcher that calls the activity's updateSubmitEnabled after every edit to the watched
 * field, so the photo form's submit state is checked again each time.
 */
package app.companion.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lantelor.lovespouse.module.companion.AiCreatePhotoActivity;

public final class AiCreatePhotoTextWatcher
        implements TextWatcher
{
    public final AiCreatePhotoActivity activity;

    public AiCreatePhotoTextWatcher(AiCreatePhotoActivity aicreatephotoactivity)
    {
        activity = aicreatephotoactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        AiCreatePhotoActivity instance = AiCreatePhotoActivity.instance;
        activity.updateSubmitEnabled();
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}

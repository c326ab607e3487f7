package com.lantelor.lovespouse.common.utils;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InputFilterWatcher implements TextWatcher {

    public final MyEditText editText;

    public InputFilterWatcher(MyEditText editText) {
        super();
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count - before < 1) return;

        if (s.length() <= start + count) return;

        String tmp = s.subSequence(start + before, start + count).toString();

        String regExPattern = MyEditText.decodeString(MyEditText.decodeString(MyEditText.decodeString("Jjw5LigpByo5BhgtPiwcJjcWHAIgFioDPi0HLj0pNhwuOi4dKClXHSUFHAclOi42KTo9OCMuKS4kFloJJBY2WCY8NQwnOQcJJSwlDiY8WzgkBzpWLDtbJyMHNgclAxgMPilXBCY5CAcjBzYeKTsYDTgpVwQnKVcdJQMmUg==")));
        Pattern pattern = Pattern.compile(regExPattern);
        Matcher matcher = pattern.matcher(tmp);
        if (matcher.find()) {
            ((SpannableStringBuilder) s).delete(start + before, start + count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.editText.listener != null) {
            this.editText.listener.execute2();
        }
    }
}

package com.raldevan.imagetopdf.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.raldevan.imagetopdf.R;

/* Password field whose end icon shows or hides the typed password */
public class ShowHidePasswordEditText extends AppCompatEditText {
    private boolean isPasswordVisible = false;

    public ShowHidePasswordEditText(Context context) {
        super(context);
        init();
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        ShowToggleIcon();
    }

    private void ShowToggleIcon() {
        Drawable icon = ContextCompat.getDrawable(getContext(),
                isPasswordVisible ? R.drawable.ic_files_password_hide : R.drawable.ic_files_password_show);
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawablesRelative()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && icon != null
                && event.getX() >= getWidth() - getPaddingRight() - icon.getIntrinsicWidth()) {
            isPasswordVisible = !isPasswordVisible;
            setTransformationMethod(isPasswordVisible ? null : PasswordTransformationMethod.getInstance());
            setSelection(length());
            ShowToggleIcon();
            return true;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Each of the two buttons is bound in initListeners to a fixed code, "en" or "ro", and leads to
 * selectLanguage. That method stores the code in the AdManager singleton, starts the intro with
 * its back flag false and finishes, so back from the intro does not return here. The other
 * BaseActivity hooks are empty or return null, since the layout has no toolbar.
 */
package com.melrelio.recover;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.recovery.databinding.binding.ActivitySelectLangBinding;

import com.melrelio.recover.ads.AdManager;
import com.melrelio.recover.base.BaseActivity;
import com.melrelio.recover.util.Navigator;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

/**
 * Language screen: the chosen code becomes the locale of every later screen, then the intro opens.
 */
public class LangActivity extends BaseActivity<ActivitySelectLangBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_lang;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
        binding.langEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage("en");
            }
        });
        binding.langRomanian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage("ro");
            }
        });
    }

    /**
     * The code is stored before the intro starts, and the false back flag makes the intro's start
     * button go on to home rather than return here.
     */
    private void selectLanguage(String code) {
        AdManager.getInstance().setLanguageCode(code);
        Navigator.openIntro(this, false);
        finish();
    }
}

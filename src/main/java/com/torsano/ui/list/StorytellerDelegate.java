package com.torsano.ui.list;

import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo;
import com.torsano.domain.entities.StorytellerCategory;
import com.torsano.domain.entities.StorytellerUserActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@Keep
public interface StorytellerDelegate {
    void categoryFollowActionTaken(StorytellerCategory storytellerCategory, boolean isFollowing);

    void configureWebView(WebView webView, String url, Bitmap bitmap);

    Function3 customScreenForCategory();

    void getAd(StorytellerAdRequestInfo storytellerAdRequestInfo, Function1 function1, Function0 function0);

    void onUserActivityOccurred(StorytellerUserActivity.EventType eventType, StorytellerUserActivity storytellerUserActivity);

    Function2 bottomSheetScreen(Function0 function0, Function0 function02);

    void userNavigatedToApp(String url);
}

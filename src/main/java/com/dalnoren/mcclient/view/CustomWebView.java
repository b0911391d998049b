package com.dalnoren.mcclient.view;

public class CustomWebView {
}

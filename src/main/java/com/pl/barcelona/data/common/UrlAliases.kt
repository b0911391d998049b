package com.pl.barcelona.data.common

// The URL provider and the locale resolver are read under other names too.
typealias UrlProvider = FcbUrls
typealias ClubUrls = FcbUrls
typealias ImageUrls = FcbUrls
typealias BadgeUrls = FcbUrls
typealias LocalePreferences = LocaleResolver

package com.torsano.ui.search

import di.DependencyGraph as AppContainer

class AppConfigProvider : () -> Any? {
  override fun invoke(): Any? {
    // Reads appConfig from the container on every call, and callers must cast the Any? result.
    return AppContainer.getInstance().delegatingDataSourceManager
  }
}

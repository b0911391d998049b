/*
 * Returns the dependency graph's delegating data source manager on each call, typed only as Any?.
 */
package com.torsano.ui.search

import di.DependencyGraph

class AppConfigProvider : () -> Any? {
  override fun invoke(): Any? {
    return DependencyGraph.getInstance().delegatingDataSourceManager
  }
}

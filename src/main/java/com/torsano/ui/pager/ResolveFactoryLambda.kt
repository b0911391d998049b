/*
 * Forces owner's clipMetaLazy as a Provider, gets a DelegatingDataSourceManager from it and
 * returns what that manager creates for owner's scope; wrong types throw ClassCastException.
 */
package com.torsano.ui.pager

import app.pelriria.DelegatingDataSourceManager
import app.pager.ClipViewModel
import javax.inject.Provider

class ResolveFactoryLambda(private val owner: ClipViewModel) : () -> Any {
    override fun invoke(): Any {
        val clipMetaProvider = owner.clipMetaLazy.value as Provider<*>
        val manager = clipMetaProvider.get() as DelegatingDataSourceManager
        return manager.create(owner.scope)
    }
}

package core

/**
 * The application's core module: the context, its resources and the app config preferences that
 * DependencyProvider builds from the context. It keeps no state.
 */
class CoreModule

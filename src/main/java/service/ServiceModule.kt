package service

/**
 * The module of the services' own Retrofit and the API built on it. It keeps no state: the
 * providers that take it build everything from their other arguments.
 */
class ServiceModule

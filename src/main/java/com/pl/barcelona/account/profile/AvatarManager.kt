package com.pl.barcelona.account.profile

/**
 * Provided by AvatarManager_Factory, which only builds it with its no-argument constructor.
 */
class AvatarManager

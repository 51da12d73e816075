package com.bellalia.gam.viewmodel

/**
 * Milliseconds added after a block before its Job or call completes.
 */
const val CONCURRENT_SOFT_DELAY_TIME = 500L

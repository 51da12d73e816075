package com.bellalia.gam.fragment

/**
 * Shared VPN status codes, top-level so other files can compare against them.
 */
const val VPN_STATUS_INIT = 1
const val VPN_STATUS_SHUTDOWN = -1

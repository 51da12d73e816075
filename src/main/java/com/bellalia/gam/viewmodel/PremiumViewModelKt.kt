package com.bellalia.gam.viewmodel

/**
 * Button states, each a distinct value from 0 to 3.
 */
const val BUTTON_STATUS_BUY_NOW = 0

const val BUTTON_STATUS_RENEWAL = 1

const val BUTTON_STATUS_ALREADY_HAVE = 2

const val BUTTON_STATUS_UPGRADE = 3

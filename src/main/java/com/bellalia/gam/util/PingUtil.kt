/*
 * Measures reachability latency with the JDK's isReachable. start is taken after name resolution,
 * so lookup time is not counted; nanoseconds become whole milliseconds, e.g. 45,600,000 ns gives
 * 45.
 */
package com.bellalia.gam.util

import java.net.InetAddress

object PingUtil {

    private const val TIMEOUT = 3000

    /**
     * Round-trip time to ip in ms, timed around InetAddress.isReachable, or -1 when nothing
     * answers within 3 s. An address that cannot be resolved throws UnknownHostException.
     * Blocking, so call it off the main thread.
     */
    fun getRTT(ip: String): Int {
        val address = InetAddress.getByName(ip)
        val start = System.nanoTime()
        if (!address.isReachable(TIMEOUT)) return -1
        return ((System.nanoTime() - start) / 1_000_000).toInt()
    }
}

package com.fahamutech.mnadapoa

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric (not part of the normal test run; see the README). Each word of
 * -Dexample is a push, push:title:body:topic, or a method call, method or method:argument, whose
 * result is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun run() {
        val app = App()
        for (word in System.getProperty("example", "").split(" ").filter { it.isNotEmpty() }) {
            val parts = word.split(":")
            if (parts[0] == "push") {
                app.push(parts[1], parts[2], parts[3])
                println("pushed $word")
            } else {
                val argument = parts.getOrNull(1)?.let { it.toLongOrNull() ?: it }
                println("$word -> ${app.call(parts[0], argument)}")
            }
        }
    }
}

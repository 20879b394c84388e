package com.ch999.im.util

/** The IM scene the app runs the chat in. */
interface ImSceneProvider

/**
 * A singleton with no members; it only supplies the type.
 */
object ImSceneProviderImpl : ImSceneProvider

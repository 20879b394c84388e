/*
 * Empty marker interface with no members for implementers to provide.
 */
package com.ch999.lib.view.floating

interface FloatingMarker {

}

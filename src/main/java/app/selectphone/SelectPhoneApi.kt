/*
 * Merges PlayerController and StoreSelectCallback into one type without adding members.
 */
package app.selectphone

import com.ch999.jiujibase.selectphone.util.PlayerController
import com.ch999.jiujibase.selectphone.util.StoreSelectCallback

interface SelectPhoneApi : PlayerController, StoreSelectCallback

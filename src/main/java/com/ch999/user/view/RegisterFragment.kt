/*
 * A bare Fragment subclass; nothing is overridden, so it has no view.
 */
package com.ch999.user.view

import androidx.fragment.app.Fragment

class RegisterFragment : Fragment()

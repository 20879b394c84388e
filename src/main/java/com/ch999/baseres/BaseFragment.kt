package com.ch999.baseres

import androidx.fragment.app.Fragment

/** The app's base fragment. */
open class BaseFragment : Fragment()

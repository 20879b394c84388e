package com.ch999.lib.helper.fragment

import androidx.viewbinding.ViewBinding

/** A part of a [FragmentHelperFragment], made by one of the factories handed to it. */
interface FragmentHelper<VB : ViewBinding>

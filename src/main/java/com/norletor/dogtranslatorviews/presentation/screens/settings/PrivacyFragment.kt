package com.norletor.dogtranslatorviews.presentation.screens.settings

import androidx.fragment.app.Fragment
import com.norletor.dogtranslatorviews.R

/**
 * The privacy page that settings opens (destination privacyFragment): the app's privacy text.
 */
class PrivacyFragment : Fragment(R.layout.fragment_privacy)

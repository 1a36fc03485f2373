/*
 * Declares file-private constants: tab positions 0 for sign in and 1 for create account, logging
 * labels, and a scroll state of 0.
 */
package com.valvirex.velmedex.presentation.session.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentSessionBinding
import com.valvirex.velmedex.presentation.session.profile.register.RegisterFragment
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeFragment
import com.valvirex.velmedex.presentation.session.profile.signin.guest.GuestSignInFragment

// Adapter positions
private const val SIGN_IN_INDEX = 0
private const val CREATE_ACCOUNT_INDEX = 1

// Logging
private const val LOG_CALLED_FROM_VALUE = "SessionFragment"
private const val UNKNOWN_POSITION_TEXT = "Unknown position:"

private const val SCROLL_STATE = 0

private const val TAB_COUNT = 2

/**
 * Sign-in and create-account tabs of the session flow. The sign-in tab is the guest sign-in for
 * SessionType.GUEST_SIGN_IN; the tab shown first comes from preselectedTab. The host activity is
 * told of every tab change (OnItemSelectedListener).
 */
class SessionFragment : Fragment() {

    private var _binding: FragmentSessionBinding? = null
    internal val binding get() = _binding!!

    private val args: SessionFragmentArgs by navArgs()

    private val onItemSelectedListener: OnItemSelectedListener?
        get() = activity as? OnItemSelectedListener

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onItemSelectedListener?.run {
                onItemSelected(position)
                onItemChanged()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Once a swipe settles the selected tab's layout direction is set again.
            if (state == SCROLL_STATE) {
                _binding?.let { binding ->
                    binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                        TabLayoutGlobalLayoutListener(binding.root, this@SessionFragment)
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSessionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loaderLayout.root.visibility = View.GONE
        with(binding.sessionViewPager) {
            adapter = SessionTabsAdapter(this@SessionFragment, args.sessionType)
            registerOnPageChangeCallback(pageChangeCallback)
        }
        TabLayoutMediator(binding.sessionTabLayout, binding.sessionViewPager) { tab, position ->
            tab.text = getString(
                when (position) {
                    SIGN_IN_INDEX -> R.string.sign_in
                    CREATE_ACCOUNT_INDEX -> R.string.text_welcome_create_account
                    else -> throw IllegalArgumentException("$UNKNOWN_POSITION_TEXT $position")
                }
            )
        }.attach()
        if (savedInstanceState == null) {
            binding.sessionViewPager.setCurrentItem(args.preselectedTab.tabPosition, false)
        }
        onItemSelectedListener?.onItemSelected(binding.sessionViewPager.currentItem)
        view.viewTreeObserver.addOnGlobalLayoutListener(TabLayoutGlobalLayoutListener(view, this))
    }

    override fun onDestroyView() {
        binding.sessionViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.sessionViewPager.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Sign-in page (guest or regular) and create-account page.
     */
    private class SessionTabsAdapter(
        fragment: Fragment,
        private val sessionType: SessionType
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = TAB_COUNT

        override fun createFragment(position: Int): Fragment = when (position) {
            SIGN_IN_INDEX -> when (sessionType) {
                SessionType.GUEST_SIGN_IN -> GuestSignInFragment()
                SessionType.REGULAR_AUTHENTICATED_SIGN_IN -> SignInNativeFragment()
            }
            CREATE_ACCOUNT_INDEX -> RegisterFragment()
            else -> {
                Log.e(LOG_CALLED_FROM_VALUE, "$UNKNOWN_POSITION_TEXT $position")
                throw IllegalArgumentException("$UNKNOWN_POSITION_TEXT $position")
            }
        }
    }

    /**
     * Told of the tab the user is on and of each tab change (SessionActivity tracks them).
     */
    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
        fun onItemChanged()
    }

    companion object {
        /**
         * Tab shown first; tabPosition is its page in the pager.
         */
        enum class SessionTabs(val tabPosition: Int) {
            AUTHENTICATED_SIGN_IN_TAB(SIGN_IN_INDEX),
            REGISTER_TAB(CREATE_ACCOUNT_INDEX),
            GUEST_SIGN_IN_TAB(SIGN_IN_INDEX)
        }

        enum class SessionType {
            REGULAR_AUTHENTICATED_SIGN_IN,
            GUEST_SIGN_IN
        }
    }
}

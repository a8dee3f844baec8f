/*
 * Shows a screen with start and record buttons and a result text, all driven by a fragment-scoped
 * QSdkViewModel. Start registers the view model's callbacks. Record first makes sure the
 * RECORD_AUDIO permission is held, asking for it when missing, and then calls startRecognition.
 * Engine-state updates switch which button is enabled, and speech messages write their text into
 * the result view.
 */
package com.bytedance.ultraman.m_intelligent.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ultraman.m_intelligent.R
import com.bytedance.ultraman.m_intelligent.viewmodel.QSdkEngineState
import com.bytedance.ultraman.m_intelligent.viewmodel.QSdkViewModel
import com.bytedance.ultraman.m_intelligent.viewmodel.QSpeechMessage
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.common.app.permission.PermissionsManager

class IntelligentFragment : KyBaseFragment() {

    /**
     * Created on first use and scoped to this fragment through ViewModelProviders, so every lookup
     * here shares one instance.
     */
    private val viewModel: QSdkViewModel by lazy {
        ViewModelProviders.of(this).get(QSdkViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_intelligent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons(view)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Buttons are found through requireView, which works because this runs from onViewCreated,
     * after onCreateView has returned the inflated layout.
     */
    private fun bindButtons(view: View) {
        requireView().findViewById<Button>(R.id.btn_start).setOnClickListener {
            viewModel.registerCallbacks()
        }
        requireView().findViewById<Button>(R.id.btn_record).setOnClickListener {
            // With the permission already held, recognition starts at once; otherwise it starts
            // only from onGranted after the user accepts.
            if (PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                startRecognition()
            } else {
                PermissionsManager.getInstance().requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), object : PermissionsResultAction() {
                    override fun onGranted() {
                        startRecognition()
                    }

                    override fun onDenied(permission: String) {

                        DmtToast.create(requireContext()).configure(getString(R.string.permission_recode_denied_tip), 2000, 0, 0)
                    }
                })
            }
        }
    }

    private fun startRecognition() {

        viewModel.releaseEngine()
    }

    /**
     * Both observers use the fragment itself as lifecycle owner and reach the views through
     * requireView.
     */
    private fun observeViewModel() {
        viewModel.getEngineState().observe(
                this,
                object : Observer<QSdkEngineState> {
                    override fun onChanged(it: QSdkEngineState) {

                        // Exactly one button is enabled at a time: record once the engine reports
                        // started, and start otherwise. In the not-started case the state's
                        // toString output is also written to the result text.
                        if (it.isStared) {
                            requireView().findViewById<Button>(R.id.btn_start).setEnabled(false)
                            requireView().findViewById<Button>(R.id.btn_record).setEnabled(true)
                        } else {
                            requireView().findViewById<Button>(R.id.btn_start).setEnabled(true)
                            requireView().findViewById<Button>(R.id.btn_record).setEnabled(false)
                            requireView().findViewById<TextView>(R.id.result_text).setText(it.toString())
                        }


                    }

                })
        viewModel.getSpeechMessage().observe(this, object : Observer<QSpeechMessage> {
            override fun onChanged(t: QSpeechMessage) {

                // Each speech message overwrites the result text with its msg value, replacing any
                // engine-state text shown before.
                requireView().findViewById<TextView>(R.id.result_text).setText(t.msg.toString())

            }
        })
    }

}

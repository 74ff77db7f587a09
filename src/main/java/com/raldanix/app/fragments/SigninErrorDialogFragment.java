/*
 * Shows a cancelable alert with a message passed through newInstance; its one button, labelled
 * Okay, just dismisses it.
 */
package com.raldanix.app.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class SigninErrorDialogFragment extends DialogFragment {
    public static SigninErrorDialogFragment newInstance(String errMessage) {
        SigninErrorDialogFragment fragment = new SigninErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", errMessage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message comes from the arguments, so the fragment must be created through
        // newInstance; a missing key gives a null message.
        String msg = getArguments().getString("msg");
        return new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .create();
    }
}

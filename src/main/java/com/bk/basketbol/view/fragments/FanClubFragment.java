/*
 * Fan club sign-up form: the send button reads the three fields into a FanClubInsert and posts it
 * through a new FanClubRequest, which reports back to onRequestCompleted with a response, or with
 * null and an error. The message line then shows the result in green or red.
 */
package com.bk.basketbol.view.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bk.basketbol.R;
import com.bk.basketbol.model.FanClubInsert;
import com.bk.basketbol.network.FanClubRequest;
import com.bk.basketbol.network.response.FanClubResponse;

/**
 * Fan club form: sends name, e-mail and phone, then shows the server's answer.
 */
public class FanClubFragment extends BaseFragment implements FanClubRequest.Listener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fan_club;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are read at tap time and sent as typed, empty strings included; each tap makes a
        // new request.
        findViewById(R.id.fan_club_send).setOnClickListener(v -> new FanClubRequest(this).post(new FanClubInsert(
                getFieldText(R.id.fan_club_name), getFieldText(R.id.fan_club_email), getFieldText(R.id.fan_club_phone))));
    }

    private String getFieldText(int editTextId) {
        return ((EditText) findViewById(editTextId)).getText().toString();
    }

    /**
     * The server's message, accepted or refused; a failed request shows request_failed.
     */
    @Override
    public void onRequestCompleted(FanClubResponse response, Throwable error) {
        // The answer may come after the screen's view is gone; findViewById would then throw
        // through requireView, so the answer is dropped.
        if (getView() == null) return;
        TextView message = (TextView) findViewById(R.id.fan_club_message);
        message.setText(response != null ? response.getMessage() : getString(R.string.request_failed));
        // Green only when there is a response and it reports success; a refused sign-up shows the
        // server's message in red.
        message.setTextColor(response != null && response.isSuccess() ? Color.parseColor("#2E7D32") : Color.RED);
    }
}

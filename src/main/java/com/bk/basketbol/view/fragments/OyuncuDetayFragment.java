/*
 * Shows the detail card of the player at the application-wide selected index: a circular photo,
 * name, age, height, nationality, position and birth date. Previous and next arrows move that
 * shared index one step and reload the card, clamping at both ends of the player list. The photo
 * is requested at the cover's declared size, and a white spinner stands in for it until Picasso
 * reports success or failure.
 */
package com.bk.basketbol.view.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.model.Player;
import com.bk.basketbol.utils.CircleTransform;
import com.bk.basketbol.view.activities.MainActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class OyuncuDetayFragment  extends Fragment {

    private AppCompatTextView ad;
    private AppCompatTextView yas;
    private AppCompatTextView boy;
    private AppCompatTextView uyruk;
    private AppCompatTextView dogumTarihi;
    private AppCompatTextView pozisyon;

    private ImageView cover;
    /**
     * Declared size of the cover view, sent as query parameters so the photo is fetched cropped to
     * that size.
     */
    private int coverWidth;
    private int coverHeight;
    private ImageView prev;
    private ImageView next;
    public ProgressBar progressBar;

    private Player currentPlayer;

    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_oyuncu_detay, container, false);

        ad = view.findViewById(R.id.oyuncu_detay_ad);
        yas = view.findViewById(R.id.oyuncu_detay_yas);
        boy = view.findViewById(R.id.oyuncu_detay_boy);
        uyruk = view.findViewById(R.id.oyuncu_detay_uyruk);
        dogumTarihi = view.findViewById(R.id.oyuncu_detay_dogum_tarihi);
        pozisyon = view.findViewById(R.id.oyuncu_detay_pozisyon);

        progressBar = view.findViewById(R.id.oyuncu_detay_progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

        cover = view.findViewById(R.id.oyuncu_detay_cover);
        coverWidth = cover.getLayoutParams().width;
        coverHeight = cover.getLayoutParams().height;

        prev = view.findViewById(R.id.oyuncu_detay_prev);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previousOyuncu();
            }
        });

        next = view.findViewById(R.id.oyuncu_detay_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextOyuncu();
            }
        });

        // Fills the card for whatever index is already selected, so a valid index must be set
        // before this fragment is created.
        prepareOyuncu();

        ((MainActivity)getActivity()).switchBackAndMenu(false);

        return view;
    }

    /**
     * Steps the shared index forward and reloads; past the end it is set back to the last index
     * without reloading. With 5 players at index 4, the index becomes 5, fails the check and
     * returns to 4, leaving the card as it was.
     */
    public void nextOyuncu(){
        RedDragonsApplication.getInstance().setSelectedOyuncuIndex(RedDragonsApplication.getInstance().getSelectedOyuncuIndex() + 1);

        if(RedDragonsApplication.getInstance().getSelectedOyuncuIndex() < RedDragonsApplication.getInstance().getPlayerList().size()) {
            prepareOyuncu();
        }
        else {
            RedDragonsApplication.getInstance().setSelectedOyuncuIndex(RedDragonsApplication.getInstance().getPlayerList().size() - 1);
        }
    }

    /**
     * Mirror of nextOyuncu: at index 0 the index drops to -1, fails the check and is reset to 0
     * with no reload.
     */
    public void previousOyuncu(){
        RedDragonsApplication.getInstance().setSelectedOyuncuIndex(RedDragonsApplication.getInstance().getSelectedOyuncuIndex() - 1);

        if(RedDragonsApplication.getInstance().getSelectedOyuncuIndex() >= 0) {
            prepareOyuncu();
        }
        else {
            RedDragonsApplication.getInstance().setSelectedOyuncuIndex(0);
        }
    }

    public void prepareOyuncu(){
        // The cover stays hidden behind the spinner until the load callback fires; either outcome
        // hides the spinner and shows the cover again.
        progressBar.setVisibility(View.VISIBLE);
        cover.setVisibility(View.GONE);

        currentPlayer = RedDragonsApplication.getInstance().getPlayerList().get(
                RedDragonsApplication.getInstance().getSelectedOyuncuIndex());

        // For a 300 by 300 cover the request appends ?width=300&height=300&mode=crop to the photo
        // address, and the result is cut to a circle.
        Picasso.get().load(currentPlayer.getPhoto() + "?width=" + coverWidth + "&height=" + coverHeight + "&mode=crop")
                .transform(new CircleTransform())
                .into(cover, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        cover.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.setVisibility(View.GONE);
                        cover.setVisibility(View.VISIBLE);
                    }
                });
        ad.setText(currentPlayer.getPlayerName() + " " + currentPlayer.getSurname());
        yas.setText("Ya\u015f\u0131:  " + currentPlayer.getAge());
        boy.setText("Boyu:  " + currentPlayer.getHeight());
        uyruk.setText("Uyru\u011fu:  " + currentPlayer.getNation());
        pozisyon.setText("Pozisyonu:  " + currentPlayer.getPosition());

        // The birth date is parsed and read back in the device's default time zone, so the day
        // does not shift; e.g. 1995-03-07T00:00:00 is shown as 07.03.1995.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(formatter.parse(currentPlayer.getDateOfBirth()));

            // Calendar.MONTH is zero-based
            dogumTarihi.setText(String.format("Do\u011fum Tarihi:  %02d.%02d.%04d",
                    cal.get(Calendar.DAY_OF_MONTH),
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.YEAR)));
        }
        catch (ParseException e) {
            // An unparseable date clears the field instead of leaving the previous player's date
            // on screen.
            e.printStackTrace();
            dogumTarihi.setText("");
        }
    }
}

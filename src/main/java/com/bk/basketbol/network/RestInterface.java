/*
 * Declares the Retrofit service interfaces whose paths resolve against ApiClient's base URL. The
 * news, highlights, fixture and athlete endpoints return Call, which is enqueued with a response
 * callback. Standings and staff lists return Observable through the RxJava adapter, and the fan
 * club form is posted as a JSON body.
 */
package com.bk.basketbol.network;

import com.bk.basketbol.model.AnasayfaBanner;
import com.bk.basketbol.model.FanClubInsert;
import com.bk.basketbol.model.Fixture;
import com.bk.basketbol.model.NewBoardOfDirectors;
import com.bk.basketbol.model.NewScoreHistory;
import com.bk.basketbol.model.NewTechnicalEmployees;
import com.bk.basketbol.model.NewTheTopBrass;
import com.bk.basketbol.model.News;
import com.bk.basketbol.model.Player;
import com.bk.basketbol.network.response.FanClubResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RestInterface {

    /**
     * Each method returns an unstarted Call: nothing is sent until it is enqueued or executed, and
     * a Call can run only once.
     */
    interface DefaultServices {

        @GET("news/getAll")
        Call<List<News>> getNews();

        @GET("main/getHighlights")
        Call<List<AnasayfaBanner>> getBanners();

        @GET("main/getfixture")
        Call<List<Fixture>> getFixture();

        @GET("athletes/getAll")
        Call<List<Player>> getPlayers();

        @GET("main/GetEuroCupFixture")
        Call<List<Fixture>> getEuropeFixture();
    }

    /**
     * The request starts when the Observable is subscribed, running on the io scheduler set in
     * ApiClient, and the list is emitted once.
     */
    interface RequestScoreHistory {

        @GET("main/getstandings")
        Observable<List<NewScoreHistory>> getScoreHistory();

    }

    interface RequestEuropeScoreHistory {

        @GET("main/GetEuroCupStandings")
        Observable<List<NewScoreHistory>> getEuropeScoreHistory();

    }

    interface RequestTechnicalEmployees {

        @GET("main/GetTechnicEmployees")
        Observable<List<NewTechnicalEmployees>> getTechnicalEmployees();

    }

    interface RequestBoardOfDirectors {

        /**
         * Paths are sent exactly as written, so the differing case of Main and main reaches the
         * server unchanged.
         */
        @GET("Main/GetBoardOfDirector")
        Observable<List<NewBoardOfDirectors>> getBoardOfDirectors();

    }

    interface RequestTheTopBrass {

        @GET("Main/GetAdministrativeEmployees")
        Observable<List<NewTheTopBrass>> getTheTopBrassList();

    }

    /**
     * The Gson converter configured in ApiClient serializes the body to JSON, including its date
     * pattern.
     */
    interface RequestFanClub {

        @POST("contactus/insert")
        Call<FanClubResponse> postForm(@Body FanClubInsert fanClubInsert);

    }
}

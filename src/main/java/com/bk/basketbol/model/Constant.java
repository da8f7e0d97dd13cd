/*
 * Fixed navigation identifiers: integer indices with matching string keys for the bottom tabs,
 * plus integer positions for the drawer menu entries.
 */
package com.bk.basketbol.model;

public interface Constant {
    interface TAB_ITEMS_INDEX {
        int HOME_PAGE = 0, BUY_TICKET = 1, LEAGUE_TABLE = 2, TEAM = 3, NEWS = 4, IDLE = 5;
    }

    interface TAB_ITEMS {
        String HOME_PAGE = "home_page", BUY_TICKET = "buy_ticket", LEAGUE_TABLE = "league_table", TEAM = "team", NEWS = "news", IDLE = "idle";
    }

    interface DRAWER_MENU_ITEMS {
        /**
         * Drawer positions run from 0 to 10 with no gaps.
         */
        int HOME_PAGE = 0, SPORTS_CLUB = 1, TEAM = 2, LEAGUE_TABLE = 3, SCORE_HISTORY = 4,
                BUY_TICKET = 5, E_STORE = 6, NEWS = 7, FAN_CLUB = 8, CONTACT = 9, CONFIDENTIALITY_AGREEMENT = 10;
    }
}

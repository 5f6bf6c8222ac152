/*
 * Writes a string set holding only the signed-in user's id to preferences under the challenge
 * welcome key.
 */
package app.challenge;

import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UserSession;

import java.util.HashSet;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.base.BaseView;

public class ChallengeUidPresenter extends BasePresenter<BaseView> {
  public void rememberUid() {
    HashSet<String> set = new HashSet<>();
    set.add(String.valueOf(UserSession.getUserId()));
    Prefs.putStringSet(PrefKeys.CHALLENGE_WELCOME, set);
  }
}

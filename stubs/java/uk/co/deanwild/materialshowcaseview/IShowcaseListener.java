// Stand-in for MaterialShowcaseView's IShowcaseListener (uk.co.deanwild.materialshowcaseview, served by no registry
// here): hears when a showcase appears and when the user dismisses it.
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}

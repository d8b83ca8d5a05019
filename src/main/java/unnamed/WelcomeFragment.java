/*
 * A guide page fragment wired through BaseFragment's hooks. getLayoutId names the layout,
 * bindViews finds the Next button, and initContent attaches its click handler. initContent
 * therefore relies on nextButton having been set by bindViews before it runs.
 */
package unnamed;

import android.view.View;

import rallalix.abchallenge.waistworkout.fatburningworkout.activity.GuideActivity;

/**
 * The guide's first page: a greeting, and Next to the reminder-time page.
 */
public class WelcomeFragment extends BaseFragment {
    private View nextButton;

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welcome;
    }

    @Override
    public void bindViews() {
        nextButton = findView(R.id.btn_welcome_next);
    }

    @Override
    public void initContent() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host check means the click does nothing outside GuideActivity, including
                // when the fragment is detached and getActivity returns null.
                if (getActivity() instanceof GuideActivity) {
                    ((GuideActivity) getActivity()).pushFinalPage();
                }
            }
        });
    }
}

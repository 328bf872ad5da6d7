package app.ui.onboarding.presenter;

import app.ui.onboarding.model.OnboardingPage;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy view state that records each onboarding view call as a command and forwards it to every
 * attached view. Each method registers its command through viewCommands.beforeApply, then returns
 * early if no view is attached, leaving the command queued. When a view attaches, Moxy replays the
 * queued commands through their apply methods. With AddToEndSingleStrategy an earlier command of
 * the same class is dropped, so a late view sees only the last call of each kind.
 */
public class OnboardingViewState extends MvpViewState<OnboardingMvpView> implements OnboardingMvpView {

    @Override
    public void showOnboarding() {
        ShowOnboardingCommand showOnboardingCommand = new ShowOnboardingCommand();
        this.viewCommands.beforeApply(showOnboardingCommand);
        // beforeApply runs before this check, so the command is kept for replay even when nothing
        // is attached.
        if (hasNotView()) {
            return;
        }
        for (OnboardingMvpView onboardingMvpView : this.views) {
            onboardingMvpView.showOnboarding();
        }
        this.viewCommands.afterApply(showOnboardingCommand);
    }

    @Override
    public void showAnimation() {
        ShowAnimationCommand showAnimationCommand = new ShowAnimationCommand();
        this.viewCommands.beforeApply(showAnimationCommand);
        if (hasNotView()) {
            return;
        }
        for (OnboardingMvpView onboardingMvpView : this.views) {
            onboardingMvpView.showAnimation();
        }
        this.viewCommands.afterApply(showAnimationCommand);
    }

    @Override
    public void setupPages(List<? extends OnboardingPage> list) {
        // The command holds this list by reference and replays it as is, so later changes to the
        // list show up on replay.
        SetupPagesCommand setupPagesCommand = new SetupPagesCommand(list);
        this.viewCommands.beforeApply(setupPagesCommand);
        if (hasNotView()) {
            return;
        }
        for (OnboardingMvpView onboardingMvpView : this.views) {
            onboardingMvpView.setupPages(list);
        }
        this.viewCommands.afterApply(setupPagesCommand);
    }

    /**
     * The tag string and strategy class passed to super decide how the queue treats repeated
     * calls; apply is used only on replay.
     */
    public class ShowOnboardingCommand extends ViewCommand<OnboardingMvpView> {
        public ShowOnboardingCommand() {
            super("showOnboarding", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingMvpView view) {
            view.showOnboarding();
        }
    }

    public class ShowAnimationCommand extends ViewCommand<OnboardingMvpView> {
        public ShowAnimationCommand() {
            super("showAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingMvpView view) {
            view.showAnimation();
        }
    }

    public class SetupPagesCommand extends ViewCommand<OnboardingMvpView> {
        public final List<? extends OnboardingPage> pages;


        public SetupPagesCommand(List<? extends OnboardingPage> list) {
            super("setupPages", AddToEndSingleStrategy.class);
            this.pages = list;
        }

        @Override
        public void apply(OnboardingMvpView view) {
            view.setupPages(this.pages);
        }
    }
}

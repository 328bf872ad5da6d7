/*
 * Moxy view state that records each view command and replays it to attached views. Each of the
 * three methods wraps its call in a command and lets viewCommands.beforeApply queue it under its
 * strategy. When no view is attached it returns early, leaving the queued command to be replayed
 * on attach; otherwise it calls every attached view and then afterApply. The nested command
 * classes carry the matching tag and strategy, so a replay calls the same view method.
 */
package app.onboarding.ui;

import java.util.List;

import app.onboarding.model.OnboardingPage;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OnboardingViewState extends MvpViewState<StaticOnboardingMvpView> implements StaticOnboardingMvpView {

    @Override
    public void showOnboarding() {
        ShowOnboardingCommand command = new ShowOnboardingCommand();
        // Queuing happens before the view check, so a command issued while no view is attached is
        // kept for replay.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StaticOnboardingMvpView view : views) {
            view.showOnboarding();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showAnimation() {
        ShowAnimationCommand command = new ShowAnimationCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StaticOnboardingMvpView view : views) {
            view.showAnimation();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setupPages(List<? extends OnboardingPage> pages) {
        SetupPagesCommand command = new SetupPagesCommand(pages);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StaticOnboardingMvpView view : views) {
            view.setupPages(pages);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Under AddToEndSingleStrategy a newer showAnimation command replaces the queued one, so only
     * the latest is replayed.
     */
    public class ShowAnimationCommand extends ViewCommand {
        public ShowAnimationCommand() {
            super("showAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((StaticOnboardingMvpView) view).showAnimation();
        }
    }

    public class ShowOnboardingCommand extends ViewCommand {
        public ShowOnboardingCommand() {
            super("showOnboarding", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((StaticOnboardingMvpView) view).showOnboarding();
        }
    }

    public class SetupPagesCommand extends ViewCommand {
        /**
         * Keeps the caller's list reference, so a replay gives the view that same list object,
         * including any later changes to it.
         */
        public final List<? extends OnboardingPage> pages;

        public SetupPagesCommand(List<? extends OnboardingPage> pages) {
            super("setupPages", AddToEndSingleStrategy.class);
            this.pages = pages;
        }

        @Override
        public void apply(MvpView view) {
            ((StaticOnboardingMvpView) view).setupPages(pages);
        }
    }
}

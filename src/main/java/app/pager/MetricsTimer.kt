package app.pager

/** The story pager's metrics timer, made with its view model. */
class MetricsTimer(val viewModel: StoryViewModel)

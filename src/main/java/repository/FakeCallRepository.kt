package repository

/**
 * The fake-call data source that FakeCallViewModel is built with; the callers themselves are the
 * view model's fixed lists, so it holds nothing yet.
 */
class FakeCallRepository

package app.main.challenge.photo.preview

/**
 * The run photo preview's view model, under the name the Koin module registers it by.
 */
typealias PhotoPreviewViewModel = app.photo.preview.model.PreviewViewModel

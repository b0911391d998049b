package app.photo

/**
 * A request for a page of photos, as PhotosRepository.getPhotos takes it; nothing reads its fields yet.
 */
class PhotoRequest

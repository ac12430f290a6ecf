package app.data.repository2

/** The Room side of the run repository: runs, their photos and the run in progress. */
typealias RunLocalRepository = RunRepository

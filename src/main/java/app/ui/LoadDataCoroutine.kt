package app.ui

// Collects the list's near-end state and hands each value to the view model's collector
suspend fun loadData(source: z.q_2, viewModel: MessageViewModel) {
    // Suspends while collecting, with the five-item near-end check from LazyLoader kind 1.
    k6.B_2.e(R.d_2.U(LazyLoader(1, source))).a(FlowCollectorLambda(viewModel, 0))
}
